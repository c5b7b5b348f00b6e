/*
 * Builds the result object that job operations return: a success flag, a response code, a message
 * and an optional payload. Each static factory creates an instance and then routes the flag
 * through setSuccess, which rewrites the code to SUCCESS or FAILED, so any custom code has to be
 * set after that call.
 */
package com.ixdeto.job.cron.bean;

import com.ixdeto.job.common.CronExecuteResponseCode;

import java.io.Serializable;

public class CronExecuteResult
  implements Serializable
{
  /**
   * Defaults describe a failure, with status false and responseCode FAILED, so an instance left
   * untouched reads as failed.
   */
  private Boolean status = false;

  private String responseCode = CronExecuteResponseCode.FAILED;

  private String responseContent = "";

  private Object obj = null;

  public static CronExecuteResult newInstanceSuccess() {
    // The null literal matches both one-argument overloads, and Java picks the String one as more
    // specific, so this sets responseContent to null and leaves obj null.
    return newInstanceSuccess(null);
  }

  public static CronExecuteResult newInstanceSuccess(Object obj) {
    CronExecuteResult jsonResult = new CronExecuteResult();
    jsonResult.setSuccess(true);
    jsonResult.setObj(obj);
    return jsonResult;
  }

  public static CronExecuteResult newInstanceSuccess(String responseContent) {
    CronExecuteResult jsonResult = new CronExecuteResult();
    jsonResult.setSuccess(true);
    jsonResult.setResponseContent(responseContent);
    return jsonResult;
  }

  public static CronExecuteResult newInstanceSuccess(String responseContent, Object obj) {
    CronExecuteResult jsonResult = new CronExecuteResult();
    jsonResult.setSuccess(true);
    jsonResult.setResponseContent(responseContent);
    jsonResult.setObj(obj);
    return jsonResult;
  }

  public static CronExecuteResult newInstanceFail(String responseContent) {
    CronExecuteResult jsonResult = new CronExecuteResult();
    jsonResult.setSuccess(false);
    jsonResult.setResponseContent(responseContent);
    return jsonResult;
  }

  public static CronExecuteResult newInstanceFail(String msg, String code) {
    CronExecuteResult jsonResult = new CronExecuteResult();
    jsonResult.setSuccess(false);
    jsonResult.setResponseContent(msg);
    // Set after setSuccess, which would otherwise replace this code with FAILED.
    jsonResult.setResponseCode(code);
    return jsonResult;
  }

  public static CronExecuteResult newInstanceFail(String msg, String code, String data) {
    CronExecuteResult jsonResult = new CronExecuteResult();
    jsonResult.setSuccess(false);
    jsonResult.setResponseContent(msg);
    jsonResult.setResponseCode(code);
    jsonResult.setObj(data);
    return jsonResult;
  }

  public boolean isSuccess()
  {
    return this.status;
  }
  /**
   * Keeps the code in step with the flag, e.g. setSuccess(true) gives SUCCESS and
   * setSuccess(false) gives FAILED, discarding any code set earlier.
   */
  public void setSuccess(boolean success) {
    this.status = success;
    this.responseCode = success ? CronExecuteResponseCode.SUCCESS : CronExecuteResponseCode.FAILED;
  }

  public String getResponseCode() {
    return this.responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public String getResponseContent() {
    return this.responseContent;
  }

  public void setResponseContent(String responseContent) {
    this.responseContent = responseContent;
  }

  public Object getObj() {
    return this.obj;
  }

  public void setObj(Object obj) {
    this.obj = obj;
  }

  public Boolean getStatus() {
    return this.status;
  }

  /**
   * Unlike setSuccess, this changes only the flag and leaves responseCode as it was.
   */
  public void setStatus(Boolean status) {
    this.status = status;
  }
}
