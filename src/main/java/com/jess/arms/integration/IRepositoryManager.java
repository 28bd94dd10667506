package com.jess.arms.integration;

/**
 * Hands out the Retrofit services that models call.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
