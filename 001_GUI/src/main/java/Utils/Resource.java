package Utils;

/** The GUI's name for the shared resource lookup of plugins.Utils.Resource. */
public class Resource extends plugins.Utils.Resource {
}
