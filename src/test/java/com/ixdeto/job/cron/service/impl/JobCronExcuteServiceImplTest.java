/*
 * Runs the scheduling service inside the example's Spring context with an extra recorder bean that
 * pushes every executed JobDetailObject onto a static queue. The tests schedule jobs for that bean
 * and watch the queue to check firing time, single firing, removal, refused input and duplicate
 * keys.
 */
package com.ixdeto.job.cron.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdeto.job.CronJobExample;
import com.ixdeto.job.cron.bean.CronExecuteResult;
import com.ixdeto.job.cron.bean.JobDetailObject;
import com.ixdeto.job.cron.service.CronDefaultServiceInterface;
import com.ixdeto.job.cron.service.JobCronExcuteService;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;

@SpringBootTest(classes = {CronJobExample.class, JobCronExcuteServiceImplTest.Recording.class})
class JobCronExcuteServiceImplTest
{
  // Not a component, so the example's own scan leaves it out.
  static class Recording
  {
    /**
     * Static and shared by all tests, so each test either consumes its job or removes it before it
     * can fire during another test's wait.
     */
    static final BlockingQueue<JobDetailObject> RAN = new LinkedBlockingQueue<>();

    @Bean
    CronDefaultServiceInterface recorder()
    {
      return jobDetailObject -> {
        RAN.add(jobDetailObject);
        return CronExecuteResult.newInstanceSuccess();
      };
    }
  }

  @Autowired
  private JobCronExcuteService service;

  // Builds a job for the recorder bean in group test, due delayMillis from now, with jobId also in
  // the data map so the delivered object can be matched.
  private static JobDetailObject job(String jobId, String jobName, long delayMillis)
  {
    return new JobDetailObject(new Date(System.currentTimeMillis() + delayMillis), "recorder", "test", jobId, jobName, Map.of("key", jobId));
  }

  @Test
  void createdJobRunsOnceAtItsTimeThroughTheNamedBean() throws InterruptedException
  {
    assertTrue(this.service.createFixedCronJob(job("runs", "runs", 1000)).isSuccess());
    // Silence for 700 ms of a 1000 ms delay shows the job did not fire early; the later 500 ms
    // poll shows it fired only once.
    assertNull(Recording.RAN.poll(700, TimeUnit.MILLISECONDS));
    JobDetailObject ran = Recording.RAN.poll(5, TimeUnit.SECONDS);
    assertEquals("runs", ran.getJobId());
    assertEquals(Map.of("key", "runs"), ran.getJopDataMap());
    assertNull(Recording.RAN.poll(500, TimeUnit.MILLISECONDS));
  }

  @Test
  void removedJobNeverRunsAndCannotBeRemovedTwice() throws InterruptedException
  {
    assertTrue(this.service.createFixedCronJob(job("removed", "removed", 500)).isSuccess());
    assertTrue(this.service.removeFixedCronJob("removed", "test").isSuccess());
    assertFalse(this.service.removeFixedCronJob("removed", "test").isSuccess());
    // The removed job was due at 500 ms, so 1500 ms of silence shows deletion also dropped its
    // trigger.
    assertNull(Recording.RAN.poll(1500, TimeUnit.MILLISECONDS));
  }

  @Test
  void incompleteJobAndTakenKeyAreRefused()
  {
    assertFalse(this.service.createFixedCronJob(job("unnamed", "", 60000)).isSuccess());
    assertTrue(this.service.createFixedCronJob(job("taken", "first", 60000)).isSuccess());
    // Same id and group as the first job, so it is refused even though the name differs.
    assertFalse(this.service.createFixedCronJob(job("taken", "second", 60000)).isSuccess());
    // Removing the first job keeps it from firing later in the shared context; unnamed was never
    // scheduled, so its removal fails.
    assertTrue(this.service.removeFixedCronJob("taken", "test").isSuccess());
    assertFalse(this.service.removeFixedCronJob("unnamed", "test").isSuccess());
  }
}
