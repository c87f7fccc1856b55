/*
 * Runs SearchRepository on the Robolectric application and records every list its getAllData
 * LiveData emits. Inserting the same name twice must leave a single row for it, and delete must
 * empty the store. Writes land asynchronously, so the test waits on the latest emission instead of
 * reading right after each call.
 */
package com.talteto.cloudfactory.entity;

import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {

  private static SearchData word(int id, String name) {
    SearchData data = new SearchData();
    data.setId(id);
    data.setName(name);
    return data;
  }

  @Test
  public void keepsEachWordOnceAndDeletesAll() throws Exception {
    SearchRepository repository = new SearchRepository(RuntimeEnvironment.getApplication());
    List<List<SearchData>> seen = new ArrayList<>();
    repository.getAllData().observeForever(seen::add);

    repository.insert(word(1, "电焊"));
    repository.insert(word(2, "钳工"));
    repository.insert(word(3, "电焊"));
    // Waiting for id 3 proves the last insert has been applied. Two rows then means the repeated
    // 电焊 left one row, not two.
    await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).stream()
        .anyMatch(d -> d.getId() == 3));
    List<SearchData> words = seen.get(seen.size() - 1);
    assertEquals(2, words.size());

    repository.delete();
    await(() -> seen.get(seen.size() - 1).isEmpty());
  }
}
