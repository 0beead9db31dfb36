package app.clues.overlay;

/**
 * Mutable holder of three integers x, y and z, all set by the constructor and then read or
 * replaced singly through getters and setters.
 */
public class Coordinate
{
  private int x;
  private int y;
  private int z;

  public int getY()
  {
    return y;
  }

  public int getX()
  {
    return x;
  }

  public void setY(int y)
  {
    this.y = y;
  }

  public Coordinate(int x, int y, int z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void setX(int x)
  {
    this.x = x;
  }

  public int getZ() {
    return z;
  }

  public void setZ(int z) {
    this.z = z;
  }
}
