/*
 * Fragment-scoped Dagger component injecting SellTicketFragment; SellTicketModule supplies its
 * View and Model, and AppComponent supplies application-wide objects.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pribenix.mainticket.di.module.SellTicketModule;
import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;

import dagger.Component;

@FragmentScope
@Component(modules = SellTicketModule.class, dependencies = AppComponent.class)
public interface SellTicketComponent {
    void inject(SellTicketFragment fragment);
}
