package com.ixdeto.job.common;

/**
 * Same code values that CronExecuteResult writes as literals in setSuccess.
 */
public class CronExecuteResponseCode
{
  public static final String SUCCESS = "000000";
  public static final String FAILED = "999999";
}
