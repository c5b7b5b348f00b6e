/*
 * Checks the bean rules: which JobDetailObject fields checkBasicValue requires, and how
 * CronExecuteResult derives its response code from the success flag or from an explicit code.
 */
package com.ixdeto.job.cron.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdeto.job.common.CronExecuteResponseCode;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CronBeanTest
{
  @Test
  void checkBasicValueNeedsTimeIdGroupAndName()
  {
    // A null service name and a null data map still pass; each assertFalse below breaks exactly
    // one of time, id, group and name.
    assertTrue(new JobDetailObject(new Date(), null, "g", "i", "n", null).checkBasicValue());
    assertFalse(new JobDetailObject(null, "s", "g", "i", "n", Map.of()).checkBasicValue());
    assertFalse(new JobDetailObject(new Date(), "s", "g", "", "n", Map.of()).checkBasicValue());
    assertFalse(new JobDetailObject(new Date(), "s", null, "i", "n", Map.of()).checkBasicValue());
    assertFalse(new JobDetailObject(new Date(), "s", "g", "i", "", Map.of()).checkBasicValue());
  }

  @Test
  void resultCodesFollowStatus()
  {
    assertEquals("E1", CronExecuteResult.newInstanceFail("m", "E1").getResponseCode());
    assertEquals(CronExecuteResponseCode.FAILED, CronExecuteResult.newInstanceFail("m").getResponseCode());
    // The response code is not stored separately here: setSuccess alone switches it between
    // SUCCESS and FAILED.
    CronExecuteResult result = new CronExecuteResult();
    assertFalse(result.isSuccess());
    result.setSuccess(true);
    assertTrue(result.isSuccess());
    assertEquals(CronExecuteResponseCode.SUCCESS, result.getResponseCode());
    result.setSuccess(false);
    assertEquals(CronExecuteResponseCode.FAILED, result.getResponseCode());
  }
}
