// Stand-in for B4A's PhoneEvents (phone broadcast events): the app only declares one, so it has no members.
package anywheresoftware.b4a.phone;

public class PhoneEvents {
}
