/*
 * Runs when a trigger fires: takes the JobDetailObject stored in the job data, looks up the Spring
 * bean it names as a CronDefaultServiceInterface, hands it the object, and logs the returned
 * CronExecuteResult as info or error.
 */
package com.ixdeto.job.cron.service.impl;

import com.ixdeto.job.cron.bean.CronExecuteResult;
import com.ixdeto.job.cron.bean.JobDetailObject;
import com.ixdeto.job.cron.service.CronDefaultServiceInterface;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * The Quartz job that a fixed-time trigger fires: runs the bean named by cronExecuteServiceName.
 */
public class FixedCronJob
  implements Job
{
  protected static final Logger log = LoggerFactory.getLogger(FixedCronJob.class);

  /**
   * Shared with JobCronExcuteServiceImpl, which stores each job's JobDetailObject under this key
   * when it builds the JobDetail.
   */
  static final String JOB_DETAIL_KEY = "jobDetailObject";

  @Autowired
  private ApplicationContext applicationContext;

  public void execute(JobExecutionContext context)
  {
    JobDetailObject jobDetailObject = (JobDetailObject) context.getMergedJobDataMap().get(JOB_DETAIL_KEY);
    // getBean throws if no bean has that name or the bean is not a CronDefaultServiceInterface, so
    // the named bean must exist when the job fires, not only when it is scheduled.
    CronExecuteResult result = this.applicationContext
      .getBean(jobDetailObject.getCronExecuteServiceName(), CronDefaultServiceInterface.class)
      .execute(jobDetailObject);
    if (result.isSuccess()) {
      log.info("job {} of group {} done: {}", jobDetailObject.getJobId(), jobDetailObject.getJobGroup(), result.getResponseContent());
    } else {
      log.error("job {} of group {} failed: {} {}", jobDetailObject.getJobId(), jobDetailObject.getJobGroup(), result.getResponseCode(), result.getResponseContent());
    }
  }
}
