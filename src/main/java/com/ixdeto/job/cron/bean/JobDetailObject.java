/*
 * Holds the description of a scheduled job: its fixed time, the name of the service that runs it,
 * its group, id and name, plus a map of extra data. It is filled either through the all-fields
 * constructor or through the no-argument constructor and setters. checkBasicValue then reports
 * whether the required fields are present.
 */
package com.ixdeto.job.cron.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class JobDetailObject
  implements Serializable
{
  /**
   * Static and shared by all instances, so it is not part of the serialized state.
   */
  protected static final Logger log = LoggerFactory.getLogger(JobDetailObject.class);

  private Date fixedTime;

  private String cronExecuteServiceName;

  private String jobGroup;

  private String jobId;

  private String jobName;

  /**
   * Free-form job data; checkBasicValue does not require it, so it may be null.
   */
  private Map<String, Object> jopDataMap;

  public JobDetailObject(Date fixedTime, String cronExecuteServiceName, String jobGroup, String jobId, String jobName, Map<String, Object> jopDataMap)
  {
    this.fixedTime = fixedTime;
    this.cronExecuteServiceName = cronExecuteServiceName;
    this.jobGroup = jobGroup;
    this.jobId = jobId;
    this.jobName = jobName;
    this.jopDataMap = jopDataMap;
  }

  public JobDetailObject() {
  }

  public Date getFixedTime() {
    return this.fixedTime;
  }

  public void setFixedTime(Date fixedTime) {
    this.fixedTime = fixedTime;
  }

  public String getCronExecuteServiceName() {
    return this.cronExecuteServiceName;
  }

  public void setCronExecuteServiceName(String cronExecuteServiceName) {
    this.cronExecuteServiceName = cronExecuteServiceName;
  }

  public String getJobGroup() {
    return this.jobGroup;
  }

  public void setJobGroup(String jobGroup) {
    this.jobGroup = jobGroup;
  }

  public String getJobId() {
    return this.jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getJobName() {
    return this.jobName;
  }

  public void setJobName(String jobName) {
    this.jobName = jobName;
  }

  public Map<String, Object> getJopDataMap() {
    return this.jopDataMap;
  }

  public void setJopDataMap(Map<String, Object> jopDataMap) {
    this.jopDataMap = jopDataMap;
  }

  /**
   * Checks fields in a fixed order and stops at the first missing one, logging an error and
   * returning false; ObjectUtils.isEmpty treats null and an empty string as missing, e.g. a jobId
   * of "" fails here. cronExecuteServiceName and the data map are not checked.
   */
  public Boolean checkBasicValue()
  {
    if (ObjectUtils.isEmpty(this.fixedTime)) {
      log.error("fixed time is necessary");
      return false;
    }
    if (ObjectUtils.isEmpty(this.jobId)) {
      log.error("job id is necessary");
      return false;
    }
    if (ObjectUtils.isEmpty(this.jobGroup)) {
      log.error("job group is necessary");
      return false;
    }
    if (ObjectUtils.isEmpty(this.jobGroup)) {
      log.error("job group is necessary");
      return false;
    }
    if (ObjectUtils.isEmpty(this.jobName)) {
      log.error("job name is necessary");
      return false;
    }
    return true;
  }
}
