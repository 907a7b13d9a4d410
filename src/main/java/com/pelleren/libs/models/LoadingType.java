package com.pelleren.libs.models;

/**
 * Holds the loading states of a paged list: the first load, a pull to refresh, or the next page.
 */
public class LoadingType {

    public enum enumLoading {
        None, Refresh, LoadMore
    }
}
