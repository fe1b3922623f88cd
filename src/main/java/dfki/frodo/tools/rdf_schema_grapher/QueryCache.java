package dfki.frodo.tools.rdf_schema_grapher;

import java.util.ArrayList;
import java.util.List;

public class QueryCache {

  /**
   * Static, so every QueryCache shares it, and each new QueryCache resets it to 0.
   */
  private static int       mEntryIdCounter;
  private List             mEntries;

  public static class Entry implements Comparable {
    private String            mId;
    private int               mCode;
    private String            mRDFSFileName;
    private String            mPictureURL;

    /**
     * Probe entry for lookups by id; code -1 and null fields.
     */
    Entry(String aId) {
      this(aId, -1, null, null);
    }

    Entry(String aId, int aCode, String aRDFSFileName, String aPictureURL) {
      mId                    = aId;
      mCode                  = aCode;
      mRDFSFileName          = aRDFSFileName;
      mPictureURL            = aPictureURL;
    }

    /**
     * Orders by id only, consistent with equals below.
     */
    public int compareTo(Object aOther) {
      return mId.compareTo(((Entry)aOther).getId());
    }

    /**
     * <B>Note:</B> two entries are equal if their ids are equal.
     * The remaining fields are not compared here.
     */
    public boolean equals(Object aOther) {
      if (!(aOther instanceof Entry))
        return false;
      return getId().equals(((Entry)aOther).getId());
    }

    public String getId() {
      return mId;
    }

    public int getCode() {
      return mCode;
    }

    public String getPictureURL() {
      return mPictureURL;
    }

    /**
     * @param aPictureURL value for getPictureURL. */
    public void setPictureURL(String aPictureURL) {
      mPictureURL = aPictureURL;
    }
  }

  public QueryCache() {
    // Resets the shared counter, so codes from createNewEntry start again at 0.
    mEntryIdCounter        = 0;
    mEntries               = new ArrayList();
  }

  /**
   * Linear search using Entry.equals, so only the id matters.
   */
  public synchronized boolean isCached(String aId) {
    return mEntries.contains(new Entry(aId));
  }

  public synchronized Entry getEntry(String aId) {
    int i = mEntries.indexOf(new Entry(aId));
    if (i == -1)
      return null;
    return (Entry)mEntries.get(i);
  }

  /**
   * If there is already an entry with the same id then it is removed
   * and the given one is appended to the list.
   */
  public synchronized void addEntry(Entry aEntry) {
    // Keeps at most one entry per id; re-adding an id moves it to the end of the list.
    int i        = mEntries.indexOf(aEntry);

    if (i != -1)
      mEntries.remove(i);
    mEntries.add(aEntry);
  }

  /**
   * Does not store the entry; callers must pass it to addEntry. The first call after construction
   * gives code 0.
   */
  public synchronized Entry createNewEntry(String aId) {
    return new Entry(aId, mEntryIdCounter++, null, null);
  }

}
