// Stand-in for B4A's DateUtils class module: the modules only declare it, so it has no members.
package b4a.example;

public class dateutils {
}
