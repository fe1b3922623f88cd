/*
 * Checks entry codes and lookup by id in QueryCache.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import static org.junit.Assert.*;

import org.junit.Test;

public class QueryCacheTest {
  @Test
  public void newCacheCountsFromZeroAndAnIdHoldsOneEntry() {
    QueryCache       cache  = new QueryCache();
    cache.addEntry(cache.createNewEntry("x"));
    QueryCache.Entry second = cache.createNewEntry("x");
    // Codes count the entries this cache has created, so a second entry gets 1 while a fresh cache
    // starts at 0.
    assertEquals(1, second.getCode());
    cache.addEntry(second);
    // Adding a second entry under the same id makes getEntry return the later one.
    assertSame(second, cache.getEntry("x"));
    assertNull(cache.getEntry("y"));
    assertEquals(0, new QueryCache().createNewEntry("z").getCode());
  }
}
