// Stand-in for kotlinx.serialization, written for this program: what builds a serial descriptor.
package unnamed;

public interface DescriptorSource {
    Object descriptor();
}
