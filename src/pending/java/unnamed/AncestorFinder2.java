/*
 * Finds an ancestor of a TattooEditEraserFragment with an exact class: kind 0 looks for
 * TattooContainerFragment, and any other kind looks for ScreenNode. invoke starts at the
 * fragment's a1() and keeps following a1() until the object's class equals the wanted one, so
 * subclasses do not match. The found ancestor is returned, while the requirement-failure branch
 * returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AncestorFinder2 implements Function0 {
   public final int kind;
   public final TattooEditEraserFragment fragment;

   public AncestorFinder2(TattooEditEraserFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      bp2 result = null;
      bp2 current = this.fragment;
      switch(kind) {
      case 0:
         if (!TattooEditEraserFragment.class.equals(TattooContainerFragment.class)) {
            // climb the parent chain to the first ancestor of the wanted class
            for (current = current.a1(); !current.getClass().equals(TattooContainerFragment.class); current = current.a1()) {
            }

            if (!current.getClass().equals(TattooContainerFragment.class)) {
               ExtFragmentKt.requirement("Failed requirement.");
               return result;
            }
         }

         result = current;
         return result;
      default:
         if (!TattooEditEraserFragment.class.equals(ScreenNode.class)) {
            // climb the parent chain to the first ancestor of the wanted class
            for (current = current.a1(); !current.getClass().equals(ScreenNode.class); current = current.a1()) {
            }

            if (!current.getClass().equals(ScreenNode.class)) {
               ExtFragmentKt.requirement("Failed requirement.");
               return result;
            }
         }

         result = current;
         return result;
      }
   }
}
