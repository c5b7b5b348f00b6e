/*
 * Contract for creating a job from its details and for removing one by id and group, each
 * returning a CronExecuteResult.
 */
package com.ixdeto.job.cron.service;

import com.ixdeto.job.cron.bean.CronExecuteResult;
import com.ixdeto.job.cron.bean.JobDetailObject;

public interface JobCronExcuteService
{
  public abstract CronExecuteResult createFixedCronJob(JobDetailObject jobDetailObject);

  public abstract CronExecuteResult removeFixedCronJob(String jobId, String jobGroup);
}
