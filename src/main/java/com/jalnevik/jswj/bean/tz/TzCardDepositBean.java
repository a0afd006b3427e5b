/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.jalnevik.jswj.bean.tz;

public class TzCardDepositBean {
}
