package com.ixdeto.job.common;

/**
 * The response codes that CronExecuteResult.setSuccess keeps in step with its status.
 */
public class CronExecuteResponseCode
{
  public static final String SUCCESS = "000000";
  public static final String FAILED = "999999";
}
