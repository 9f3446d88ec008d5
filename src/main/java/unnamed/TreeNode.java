package unnamed;

/**
 * TreeNode is node of binary tree with methods of setting left/right
 * child and getting link to left/right child
 */
public interface TreeNode {
  /**
   * sets link to left child
   *
   * @param t left child
   */
  public void setLeft(TreeNode t);

  /**
   * getLeft - gets link to left child
   */
  public TreeNode getLeft();

  /**
   * getRight gets link to right child
   */
  public TreeNode getRight();

  /**
   * sets link to right child
   *
   * @param t right child
   */
  public void setRight(TreeNode t);
}
