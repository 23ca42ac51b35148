/*
 * Two-level category tree: top-level categories with a string id, each holding an ArrayList of
 * children. Only ChildBean implements Parcelable, so the child lists can be placed in a Bundle or
 * Intent but the parent entries cannot.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 好物分类：一级分类及其子分类
 */
public class ThingsCategoryBean {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {
        private String id;
        /**
         * Typed as ArrayList because that is the type Bundle.putParcelableArrayList accepts.
         */
        private ArrayList<ChildBean> child;

        public String getId() {
            return id;
        }

        public ArrayList<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean implements Parcelable {
            private String id;
            private String name;

            /**
             * Reads id then name, the same order writeToParcel writes them. Changing one order
             * without the other swaps or misreads the values.
             */
            protected ChildBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                // 0 because neither field is a file descriptor.
                return 0;
            }

            /**
             * Android finds this field by name to rebuild instances from a Parcel, so it must stay
             * public static final and keep the name CREATOR.
             */
            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    return new ChildBean(in);
                }

                @Override
                public ChildBean[] newArray(int size) {
                    // Allocates the typed array that Parcel needs when reading arrays of
                    // ChildBean.
                    return new ChildBean[size];
                }
            };
        }
    }
}
