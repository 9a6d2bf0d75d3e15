/*
 * Defines the request codes used to start profile-editing screens and recognize their results, one
 * per field, numbered upward from a 1000 base.
 */
package com.alteto.zjh.renrenbang.utils;

public interface Constant {

    /**
     * Base value; each field code below is this plus one through ten.
     */
    int REQ_CODE_BASE =1000;

    /**
     * 修改昵称
     */
     int REQ_CODE_NICENAME=1001;

    /**
     * 修改年龄
     */
     int REQ_CODE_AGE=1002;

    /**
     * 位置
     */
     int REQ_CODE_LOCATION=1003;

    /**
     * 教育状况
     */
     int REQ_CODE_EDUCATION=1004;

    /**
     * 修改职业
     */
     int REQ_CODE_OCCUPATION=1005;

    /**
     * 修改高度
     */
     int REQ_CODE_HEIGHT=1006;

    /**
     * 收入情况
     */
     int REQ_CODE_INCOME=1007;

    /**
     * 工作经历
     */

     int REQ_CODE_EXPERIENCE=1008;
    /**
     * 签名
     */
    int REQ_CODE_AUTOGRAPH =1009;
    /**
     * 交友要求
     */
    int REQ_CODE_REQUIREMENT =1010;




}
