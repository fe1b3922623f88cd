/*
 * Declares how RDF statements become graph edges. extractAllEdges runs under a configuration and
 * printResultTo writes the result. An extractor may also collect one record per statement in a
 * ProcessingInfo.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.Config;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;

import org.w3c.rdf.model.Statement;

public interface EdgeExtractor {
  /**
   * Bookkeeping for one statement: whether an extractor looked at it and whether it turned it
   * down.
   */
  public interface StatementInfo {
    public void        hasBeenConsidered(boolean aConsidered);
    public boolean     hasBeenConsidered();
    public void        hasBeenRejected(boolean aRejected);
    public boolean     hasBeenRejected();
    public void        setStatement(Statement aStatement);
    public Statement   getStatement();
  }

  public interface ProcessingInfo {
    public Collection  getStatementInfos();
    public void        addStatementInfo(StatementInfo aStatementInfo);
  }

  StatementInfo            createStatementInfoFor(Statement aStatement);

  void                     extractAllEdges(Config aConfig);
  void                     printResultTo(Writer aWriter) throws IOException;

  ProcessingInfo           createNewProcessingInformation();
  ProcessingInfo           getProcessingInformation();
}
