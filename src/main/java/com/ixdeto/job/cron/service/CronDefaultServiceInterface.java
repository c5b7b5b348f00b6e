/*
 * Contract for a service that runs one job from its details and reports the outcome.
 */
package com.ixdeto.job.cron.service;

import com.ixdeto.job.cron.bean.CronExecuteResult;
import com.ixdeto.job.cron.bean.JobDetailObject;

public interface CronDefaultServiceInterface
{
  public abstract CronExecuteResult execute(JobDetailObject jobDetailObject);
}
