package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * A screen whose lifecycle events are published for RxLifecycle.
 */
public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
