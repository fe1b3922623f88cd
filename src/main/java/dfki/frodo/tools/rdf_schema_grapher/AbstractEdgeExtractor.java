/*
 * Supplies the bookkeeping objects that edge extractors fill in during a run: one record per
 * statement with a considered flag and a rejected flag, and a container that keeps those records
 * in the order they were added. A subclass creates the container once per run, then creates a
 * record for each statement it visits and adds that record to the container.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.w3c.rdf.model.Statement;

/**
 * Makes the processing information that extractors share; the extraction itself is left to the
 * subclasses.
 */
public abstract class AbstractEdgeExtractor implements EdgeExtractor {
  /**
   * Both flags start false.
   */
  public StatementInfo createStatementInfoFor(Statement aStatement) {
    // Each call returns a new record that is not yet in any processing info; the caller adds it to
    // one.
    StatementInfo info = new SimpleStatementInfo();
    info.setStatement(aStatement);
    return info;
  }

  public ProcessingInfo createNewProcessingInformation() {
    return new SimpleProcessingInfo();
  }

  private static class SimpleStatementInfo implements StatementInfo {
    private Statement        mStatement;
    private boolean          mConsidered;
    private boolean          mRejected;

    /**
     * This setter overloads the query below it. It overwrites the flag rather than combining it
     * with the old value, so a later call with false clears it.
     */
    public void hasBeenConsidered(boolean aConsidered) {
      mConsidered            = aConsidered;
    }

    public boolean hasBeenConsidered() {
      return mConsidered;
    }

    public void hasBeenRejected(boolean aRejected) {
      mRejected              = aRejected;
    }

    public boolean hasBeenRejected() {
      return mRejected;
    }

    public void setStatement(Statement aStatement) {
      mStatement             = aStatement;
    }

    public Statement getStatement() {
      return mStatement;
    }
  }

  /**
   * Lists the statement infos in the order they were added.
   */
  private static class SimpleProcessingInfo implements ProcessingInfo {
    /**
     * getStatementInfos returns this same list, so records added afterwards also appear to anyone
     * already holding the collection.
     */
    private List             mStatementInfos = new LinkedList();

    public Collection getStatementInfos() {
      return mStatementInfos;
    }

    public void addStatementInfo(StatementInfo aStatementInfo) {
      mStatementInfos.add(aStatementInfo);
    }
  }
}
