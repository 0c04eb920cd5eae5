/*
 * Groups small view/presenter interface pairs that screen contracts mix in: status pages with
 * retry, login status, action availability and paged lists. In a paged list the presenter's
 * refresh and loadMore results come back through the PageView callbacks.
 */
package com.hzy.clproject.base;

import java.util.List;

public interface CommonContract {

    interface StatusView {
        void showEmptyPage();

        void showBadNetworkPage();

        void hideStatusLayout();
    }

    interface StatusPresenter {
        void retry();
    }

    interface LoginStatusView {
        void onLoginStatus(boolean logged);
    }

    interface LoginStatusPresenter {
        void checkLoginStatus();
    }

    interface ActionButtonView {
        void onActionAvailable(boolean isAvailable);
    }

    interface ActionButtonPresenter {
        void checkActionAvailable();
    }


    /**
     * ParamType is a varargs type; with Void, callers pass no arguments, as CircleChildFragment
     * does.
     */
    interface PagePresenter<ParamType> {
        void refresh(ParamType... params);

        void loadMore(ParamType... params);
    }

    /**
     * In CircleChildFragment, onRefresh replaces the list, onLoadMore appends to it, the Complete
     * calls end the gesture animations and onNoMore toggles the end-of-data state.
     */
    interface PageView<ItemType> {
        void onRefresh(List<ItemType> items);

        void onRefreshComplete();

        void onLoadMore(List<ItemType> items);

        void onLoadMoreComplete();

        void onNoMore(boolean noMore);
    }
}
