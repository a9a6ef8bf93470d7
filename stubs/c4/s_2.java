// Stand-in for kotlin.text.Regex (new s_2(pattern), a = matches) and kotlin.jvm.internal.Ref.ObjectRef (new s_2(), e = element), merged by R8.
package c4;

import kotlin.text.Regex;

public final class s_2 {
    public Object e;
    private final Regex regex;

    public s_2() {
        regex = null;
    }

    public s_2(String pattern) {
        regex = new Regex(pattern);
    }

    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
