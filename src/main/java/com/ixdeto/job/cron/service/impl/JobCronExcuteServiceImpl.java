/*
 * Schedules and removes one-shot jobs in the injected Quartz Scheduler. createFixedCronJob checks
 * the JobDetailObject, wraps it in a FixedCronJob detail and a trigger that share the key (jobId,
 * jobGroup), and schedules both; removeFixedCronJob deletes by that same key. Both return a
 * CronExecuteResult instead of throwing, and log scheduler errors.
 */
package com.ixdeto.job.cron.service.impl;

import com.ixdeto.job.cron.bean.CronExecuteResult;
import com.ixdeto.job.cron.bean.JobDetailObject;
import com.ixdeto.job.cron.service.JobCronExcuteService;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JobCronExcuteServiceImpl
  implements JobCronExcuteService
{
  protected static final Logger log = LoggerFactory.getLogger(JobCronExcuteServiceImpl.class);

  @Autowired
  private Scheduler scheduler;

  public CronExecuteResult createFixedCronJob(JobDetailObject jobDetailObject)
  {
    // Incomplete input is refused before Quartz is touched; CronBeanTest shows a missing time, id,
    // group or name fails, while the service name and data map are not checked.
    if (!jobDetailObject.checkBasicValue()) {
      return CronExecuteResult.newInstanceFail("job detail is incomplete");
    }
    JobDetail jobDetail = JobBuilder.newJob(FixedCronJob.class)
      .withIdentity(jobDetailObject.getJobId(), jobDetailObject.getJobGroup())
      .build();
    jobDetail.getJobDataMap().put(FixedCronJob.JOB_DETAIL_KEY, jobDetailObject);
    // A trigger with no schedule fires once, at its start time.
    Trigger trigger = TriggerBuilder.newTrigger()
      .withIdentity(jobDetailObject.getJobId(), jobDetailObject.getJobGroup())
      .startAt(jobDetailObject.getFixedTime())
      .build();
    try {
      // A job key that is already scheduled makes this throw a SchedulerException, so a second
      // create with the same id and group returns a failure.
      this.scheduler.scheduleJob(jobDetail, trigger);
      return CronExecuteResult.newInstanceSuccess();
    } catch (SchedulerException e) {
      log.error("create job failed: {}", e.getMessage());
      return CronExecuteResult.newInstanceFail(e.getMessage());
    }
  }

  public CronExecuteResult removeFixedCronJob(String jobId, String jobGroup)
  {
    try {
      // deleteJob also unschedules the job's triggers and returns false when no job has the key,
      // as with a second removal or an id whose create was refused.
      if (this.scheduler.deleteJob(JobKey.jobKey(jobId, jobGroup))) {
        return CronExecuteResult.newInstanceSuccess();
      }
      return CronExecuteResult.newInstanceFail("job not found");
    } catch (SchedulerException e) {
      log.error("remove job failed: {}", e.getMessage());
      return CronExecuteResult.newInstanceFail(e.getMessage());
    }
  }
}
