/*
 * Contract for building a graph of string-named nodes and edges, which may be tagged, with
 * namespace abbreviations. start receives the configuration first, and printGraphTo writes the
 * graph out.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.Config;

import java.io.IOException;
import java.io.Writer;

public interface GraphBuilder {
  public void setNode(String aId);
  public void setEnrichNode(String aId, String aTag);
  public void setEdge(String aFrom, String aTo);
  public void setEdge(String aFrom, String aTo, String aTag);
  public void addNamespaceAbbreviation(String aNamespace, String aAbbreviation);
  public void printGraphTo(Writer aWriter) throws IOException;
  public void start(Config c);
}
