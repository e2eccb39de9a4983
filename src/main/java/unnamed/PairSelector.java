package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairSelector implements Function1 {
    public final int id;

    public PairSelector(int id) {
        this.id = id;
    }

    // Id 21 gives the pair's first as text, id 22 its second.
    @Override
    public Object invoke(Object pair) {
        Pair p = (Pair) pair;
        return String.valueOf(id == 21 ? p.getFirst() : p.getSecond());
    }
}
