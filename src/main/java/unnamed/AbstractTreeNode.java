/*
 * Supplies a default body for every TreeNode method that throws UnsupportedOperationException, so
 * a concrete node overrides only the operations it backs, and any call to the rest fails at once
 * instead of returning an invented null, zero or color.
 */
package unnamed;

/**
 * A subclass that leaves out an override still compiles, and it only fails when that method is
 * called at run time.
 */
public abstract class AbstractTreeNode implements TreeNode {
    @Override
    public NodeColor getColor() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TreeNode getLeft() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TreeNode getRight() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColor(NodeColor color) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLeft(TreeNode left) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRight(TreeNode right) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getKey() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParent(TreeNode parent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TreeNode getParent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TreeNode getPrevious() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPrevious(TreeNode previous) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TreeNode getNext() {
        throw new UnsupportedOperationException();
    }

    /**
     * Offset and length are long values, so a node can describe positions past the int range.
     */
    @Override
    public long getOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOffset(long offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLength(long length) {
        throw new UnsupportedOperationException();
    }
}
