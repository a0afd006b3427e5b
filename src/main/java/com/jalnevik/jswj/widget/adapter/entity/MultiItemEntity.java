/*
 * Lets a list item name its own view type in a list with several row types.
 */
package com.jalnevik.jswj.widget.adapter.entity;

/**
 * 多类型列表项
 */
public interface MultiItemEntity {
    int getItemType();
}
