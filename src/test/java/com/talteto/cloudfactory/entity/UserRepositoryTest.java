/*
 * Exercises UserRepository's insert, update and delete against the company row seen through
 * getAllData. Each step waits for a new emission because writes complete off the calling thread.
 * Fields never set, such as orderNum, read back as null, while boxed and double fields keep their
 * values. A delete through the no-argument constructor clears what the application-context
 * instance wrote, so both reach the same store.
 */
package com.talteto.cloudfactory.entity;

import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

  @Test
  public void storesUpdatesAndDeletesTheCompany() throws Exception {
    UserRepository repository = new UserRepository(RuntimeEnvironment.getApplication());
    List<List<UserData>> seen = new ArrayList<>();
    repository.getAllData().observeForever(seen::add);
    repository.delete(); // the database outlives earlier tests in this JVM
    await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).isEmpty());

    UserData company = new UserData();
    company.setId(7);
    company.setUserName("13800000007");
    company.setNickName("一号工厂");
    company.setCollectNum(3);
    company.setAccountBalance(12.5);
    repository.insert(company);
    // The check asks for size 1 rather than just non-empty, so it cannot pass on the earlier empty
    // emission.
    await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 1);
    UserData stored = seen.get(seen.size() - 1).get(0);
    assertEquals(7, stored.getId());
    assertEquals("一号工厂", stored.getNickName());
    assertEquals(Integer.valueOf(3), stored.getCollectNum());
    assertNull(stored.getOrderNum());
    assertEquals(12.5, stored.getAccountBalance(), 0);

    company.setNickName("二号工厂");
    repository.update(company);
    // The same object is updated, so the row keeps id 7 and only its nickname changes.
    await(() -> "二号工厂".equals(seen.get(seen.size() - 1).get(0).getNickName()));

    // LaunchPresenter deletes through the repository that takes RxTool's context (set by App).
    new UserRepository().delete();
    await(() -> seen.get(seen.size() - 1).isEmpty());
  }
}
