package com.ralmelor.android.index.home.bean;

/**
 * Element type of the store department's cart list; no member of it is read yet.
 */
public class CartsList {
}
