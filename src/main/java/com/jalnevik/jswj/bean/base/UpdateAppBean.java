/*
 * App update info: version number and detail, download url, package checksum, flags and
 * timestamps.
 */
package com.jalnevik.jswj.bean.base;

public class UpdateAppBean {


    /**
     * Boxed so a missing value stays null rather than 0; callers must null-check type and isUpdate
     * before unboxing.
     */
    public Integer type;

    public String createMan;
    public String packageMd5;
    public int googlePay;
    public long modifyTime;
    public String title;
    public Integer isUpdate;
    public String versionId;
    public String url;
    public long createTime;
    public String versionNum;
    public String versionDetail;
    public String createTime1;


}
