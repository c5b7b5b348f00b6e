/*
 * Starts the Spring context, then schedules three jobs three seconds ahead through
 * JobCronExcuteService: one is kept, one is removed straight away, and one has an empty name and
 * is refused. Each outcome is printed; the exampleCronService bean runs the kept job and releases
 * a latch, and main waits on it before closing the context.
 */
package com.ixdeto.job;

import com.ixdeto.job.cron.bean.CronExecuteResult;
import com.ixdeto.job.cron.bean.JobDetailObject;
import com.ixdeto.job.cron.service.CronDefaultServiceInterface;
import com.ixdeto.job.cron.service.JobCronExcuteService;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * The caller's part: schedules, removes and runs fixed-time jobs through the module.
 */
@SpringBootApplication
public class CronJobExample
{
  /**
   * Counted down by the job bean, with one count because the kept job is the only one left
   * scheduled.
   */
  private static final CountDownLatch RAN = new CountDownLatch(1);

  public static void main(String[] args) throws InterruptedException
  {
    ConfigurableApplicationContext context = SpringApplication.run(CronJobExample.class, args);
    JobCronExcuteService service = context.getBean(JobCronExcuteService.class);
    // Three seconds leaves time to create and remove the jobs before they are due.
    Date fixedTime = new Date(System.currentTimeMillis() + 3000);
    print("create kept", service.createFixedCronJob(new JobDetailObject(fixedTime, "exampleCronService", "example", "kept", "kept job", Map.of("greeting", "hello"))));
    print("create removed", service.createFixedCronJob(new JobDetailObject(fixedTime, "exampleCronService", "example", "removed", "removed job", Map.of("greeting", "bye"))));
    print("remove removed", service.removeFixedCronJob("removed", "example"));
    print("create unnamed", service.createFixedCronJob(new JobDetailObject(fixedTime, "exampleCronService", "example", "unnamed", "", Map.of())));
    // Returns after the first run or after 30 seconds; the await result is ignored, so the context
    // closes either way.
    RAN.await(30, TimeUnit.SECONDS);
    context.close();
  }

  private static void print(String step, CronExecuteResult result)
  {
    System.out.println(step + ": status " + result.getStatus() + ", code " + result.getResponseCode() + ", content " + result.getResponseContent());
  }

  /**
   * Registered under the method name, which is the service name each job above gives, so
   * FixedCronJob finds it by that name.
   */
  @Bean
  public CronDefaultServiceInterface exampleCronService()
  {
    return jobDetailObject -> {
      System.out.println("ran job " + jobDetailObject.getJobId() + " (" + jobDetailObject.getJobName() + ") with " + jobDetailObject.getJopDataMap());
      RAN.countDown();
      return CronExecuteResult.newInstanceSuccess();
    };
  }
}
