package io.github.expo.modules.v2.args;

// Stand-in for the expo modules' argument factories: each call gives a new object of its kind.
public final class Trampoline {
    public static final class A {
    }

    public static final class B {
    }

    public static final class C {
    }

    public static A a() {
        return new A();
    }

    public static B b() {
        return new B();
    }

    public static C c() {
        return new C();
    }
}
