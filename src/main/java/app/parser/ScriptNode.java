/*
 * Abstract Rhino AST node type that adds no members of its own.
 */
package app.parser;

import org.mozilla.javascript.ast.AstNode;

public abstract class ScriptNode extends AstNode {
}
