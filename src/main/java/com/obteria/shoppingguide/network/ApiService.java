package com.obteria.shoppingguide.network;

/**
 * 服务端接口，每个方法返回 Observable&lt;BaseResult&lt;数据&gt;&gt;
 */
public interface ApiService {
}
