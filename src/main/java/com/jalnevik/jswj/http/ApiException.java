/*
 * Runtime exception that carries a message, a numeric error code and an optional time string, each
 * kept in its own field rather than passed to the superclass. The single-argument constructor
 * leaves the code at -1. The two- and three-argument constructors set the code and time up front,
 * and the setters can change code and time later.
 */
package com.jalnevik.jswj.http;

public class ApiException extends RuntimeException{
        private int errorCode =-1;
        private  String message;
        private String time;
        public ApiException(String msg) {
            this.message=msg;
        }
        private String getApiExceptionMessage(int code) {
            message= "未知错误";
            return "未知错误";
        }

        public int getCode() {
            return errorCode;
        }

        /**
         * Returns this class's own message field, so the value given to a constructor is what
         * callers see, not the superclass message, which is never set.
         */
        @Override
        public String getMessage() {
            return message;
        }

        public String getTime() {
            return time;
        }

        public void setCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * 自定义异常
         *
         * @param message     错误说明
         * @param code        错误码
         */
        public ApiException(String message, int code) {
            this.message = message;
            this.errorCode=code;
        }

        public ApiException(String message, int code, String time) {
            this.message = message;
            this.errorCode=code;
            this.time = time;
        }
    }
