// Stand-ins, written for this program, for the composer internals that BranchingTask kind 12 (the
// library's nested composition under an insert anchor, merged into it by R8) reaches: the
// composer's context with its coroutine dispatcher and recomposing flag (ComposerContext), the
// anchor (TypeConverterSpecHolder) and the movable content reference (ContentReference). The
// stand-in composer composes each pass directly, so these only carry what that kind saves and
// restores; nothing in the program builds that kind.
package unnamed;

class ComposerContext {
    Dispatcher dispatcher;
    boolean recomposing;
}

class TypeConverterSpecHolder {
}

class ContentReference {
}
