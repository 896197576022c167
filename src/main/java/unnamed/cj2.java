/*
 * Immutable snapshot of a bj2 builder's eight fields, with value equality, plus a() to build a
 * fresh builder from it. Several fields change letters on the way in: builder a goes to d, b to e
 * and c_2 to f. a() reverses that mapping exactly.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/** Immutable values copied from a {@link bj2} builder; {@link #a()} turns them back into a builder. */
public final class cj2 {

  public cj2(bj2 builder) {
    // The condition passed holds only when c_2 is false or e holds a Uri. The UUID is then
    // required to be non-null, and a null throws NullPointerException.
    c32.x(!builder.c_2 || ((Uri) builder.e != null));
    this.a = Objects.requireNonNull((UUID) builder.d);
    this.b = (Uri) builder.e;
    this.c = (zn1) builder.f;
    this.d = builder.a;
    this.f = builder.c_2;
    this.e = builder.b;
    this.g = (un1) builder.g;
    byte[] bytes = (byte[]) builder.h;
    // The byte array is copied, so later changes to the builder's array do not reach this object.
    this.h = bytes != null ? Arrays.copyOf(bytes, bytes.length) : null;
  }

  public final UUID a;

  public final Uri b;

  public final zn1 c;

  public final boolean d;

  public final boolean f;

  public final boolean e;

  public final un1 g;

  public final byte[] h;


  public final bj2 a() {
    bj2 builder = new bj2(0);
    builder.d = a;
    builder.e = b;
    builder.f = c;
    builder.a = d;
    builder.b = e;
    builder.c_2 = f;
    builder.g = g;
    // h itself is handed back, not a copy, so the new builder shares this array.
    builder.h = h;
    return builder;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof cj2)) {
      return false;
    }
    cj2 other = (cj2) obj;
    // Arrays.equals compares h by content, so two snapshots with equal bytes match.
    return a.equals(other.a)
        && Objects.equals(b, other.b)
        && Objects.equals(c, other.c)
        && d == other.d
        && f == other.f
        && e == other.e
        && g.equals(other.g)
        && Arrays.equals(h, other.h);
  }

  @Override
  public final int hashCode() {
    int result = a.hashCode();
    result = 31 * result + (b != null ? b.hashCode() : 0);
    result = 31 * result + c.hashCode();
    result = 31 * result + (d ? 1 : 0);
    result = 31 * result + (f ? 1 : 0);
    result = 31 * result + (e ? 1 : 0);
    result = 31 * result + g.hashCode();
    result = 31 * result + Arrays.hashCode(h);
    return result;
  }

  public static final String i;
  public static final String j;
  public static final String k;
  public static final String l;
  public static final String m;
  public static final String n;
  public static final String o;
  public static final String p;

  static {
    String utilTag = i75.a;
    // The base-36 text of 0 through 7 is the single characters "0" to "7".
    i = Integer.toString(0, Character.MAX_RADIX);
    j = Integer.toString(1, Character.MAX_RADIX);
    k = Integer.toString(2, Character.MAX_RADIX);
    l = Integer.toString(3, Character.MAX_RADIX);
    m = Integer.toString(4, Character.MAX_RADIX);
    n = Integer.toString(5, Character.MAX_RADIX);
    o = Integer.toString(6, Character.MAX_RADIX);
    p = Integer.toString(7, Character.MAX_RADIX);
  }
}
