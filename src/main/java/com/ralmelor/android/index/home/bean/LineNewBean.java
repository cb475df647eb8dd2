package com.ralmelor.android.index.home.bean;

/**
 * New goods of a service centre, the type of LineCenterContract.View.setNewData; no member of it
 * is read yet.
 */
public class LineNewBean {
}
