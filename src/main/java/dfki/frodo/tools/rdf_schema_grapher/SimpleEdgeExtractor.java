/*
 * Builds a subclass-only graph. It scans every statement of the model and keeps those whose
 * predicate is subClassOf from the bundled RDFS vocabulary rather than the configured namespace.
 * For each one it adds an edge between the abbreviated names of the two classes. It keeps no
 * processing information.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.Config;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;

import org.w3c.rdf.model.ModelException;
import org.w3c.rdf.model.RDFNode;
import org.w3c.rdf.model.Resource;
import org.w3c.rdf.model.Statement;
import org.w3c.rdf.vocabulary.rdf_schema_19990303.RDFS;

public class SimpleEdgeExtractor extends AbstractEdgeExtractor {
  private ModelProcessor   mModelProcessor;
  private GraphBuilder     mGraphBuilder;

  public SimpleEdgeExtractor(ModelProcessor aModelProcessor,
                             GraphBuilder aGraphBuilder) {
    mModelProcessor = aModelProcessor;
    mGraphBuilder   = aGraphBuilder;
  }

  public void extractAllEdges(Config aConfig) {
    // start must run before any edge is added.
    mGraphBuilder.start(aConfig);
    Collection statements = mModelProcessor.allStatements();
    Iterator   i          = statements.iterator();
    Statement  stmt;
    RDFNode    object;
    Resource   predicate;
    Resource   subject;

    while (i.hasNext()) {
      stmt = (Statement)i.next();
      try {
        predicate = stmt.predicate();
        // Predicates are compared by URI string, so only statements that use exactly this
        // vocabulary's URI count.
        if (!predicate.getURI().equals(RDFS.subClassOf.getURI()))
          continue;

        // edge from the super class to the sub class
        object    = stmt.object();
        subject   = stmt.subject();
        // The super class, taken from the object's label, is the edge source and the subclass is
        // the target; abbreviating both names also registers their namespaces.
        mGraphBuilder.setEdge(mModelProcessor.
                               getAbbreviatedURI(object.getLabel()),
                               mModelProcessor.
                               getAbbreviatedURI(subject.getURI()));
      } catch (ModelException mE) {
        // A failing statement is reported on standard output and skipped, and the loop carries on
        // with the rest.
        mE.printStackTrace(System.out);
      }
    }
  }

  public void printResultTo(Writer aWriter) throws IOException {
    mGraphBuilder.printGraphTo(aWriter);
  }

  /**
   * Always null, so callers such as getExtractorProcessingInfo must cope with a missing result.
   */
  public EdgeExtractor.ProcessingInfo getProcessingInformation() {
    return null;
  }
}
