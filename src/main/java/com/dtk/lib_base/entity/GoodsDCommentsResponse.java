/*
 * Groups a goods item's review keywords, review entries and question entries. Each list is
 * returned by reference and is null when absent. The nested static classes hold one review row and
 * one question row.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 商品评价与问答
 */
public class GoodsDCommentsResponse {

    private List<String> keywords;
    private List<Comment> comments;
    private List<Question> questions;

    public List<String> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * One review: the reviewer's nick and the review text.
     */
    public static class Comment {
        private String nick;
        private String content;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One question: its title and the number of answers, which reads 0 when unset.
     */
    public static class Question {
        private String title;
        private int answer_count;

        public String getTitle() {
            return title;
        }

        public int getAnswer_count() {
            return answer_count;
        }
    }
}
