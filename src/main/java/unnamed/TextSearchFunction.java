/*
 * A two-argument function whose behaviour is chosen by kind. Kind 0 is a fold step: it counts how
 * many elements of an emitting coroutine context match the collector's context, and it throws when
 * the emitting job does not descend from the collector's job. Every other kind searches a
 * character sequence, from a start index, for the first of several captured strings and returns
 * that string's index and length.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TextSearchFunction implements BinaryFunction {
    public final int kind;
    public final Object captured;

    public TextSearchFunction(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        ValuePair pair;
        switch (this.kind) {
            // Here obj is the running count and obj2 is one element of the context being folded.
            case 0:
                o20 element = (o20) obj2;
                p20 key = element.getKey();
                o20 element2 = ((ContextHolder) this.captured).collectContext.getElement(key);
                // For the job element, the loop climbs the parent chain through ScopedChild links.
                // It stops when it reaches the collector's job, runs out of parents, or hits a job
                // that is not a ScopedChild.
                if (key == JobKey.INSTANCE) {
                    CoroutineJob coroutineJob = (CoroutineJob) element2;
                    CoroutineJob coroutineJob2 = (CoroutineJob) element;
                    while (true) {
                        if (coroutineJob2 == null) {
                            coroutineJob2 = null;
                            break;
                        } else if (coroutineJob2 == coroutineJob) {
                            break;
                        } else if (!(coroutineJob2 instanceof ScopedChild)) {
                            break;
                        } else {
                            ParentJob parentJob = ((ScopedChild) coroutineJob2).getParentJob();
                            coroutineJob2 = parentJob != null ? parentJob.getParent() : null;
                        }
                    }
                    // Ending anywhere other than the collector's job means the emission came from
                    // another coroutine. A match adds one only when the collector has a job. When
                    // both jobs are null, the count is left unchanged.
                    if (coroutineJob2 != coroutineJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + coroutineJob2 + ", expected child of " + coroutineJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (coroutineJob != null) {
                        intValue = ((Integer) obj) + 1;
                    } else {
                        intValue = (Integer) obj;
                    }
                } else if (element != element2) {
                    // A mismatch on any other key returns Integer.MIN_VALUE, so later +1 steps
                    // keep the total negative.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue = ((Integer) obj) + 1;
                }
                return Integer.valueOf(intValue);
            default:
                // Here captured is the list of strings to look for, obj is the text and obj2 is
                // the start index. The getClass call throws NullPointerException when the text is
                // null.
                List<String> list = (List) this.captured;
                CharSequence charSequence = (CharSequence) obj;
                int intValue2 = (Integer) obj2;
                charSequence.getClass();
                // A single string goes straight to StringUtils2.indexOf, and a negative result
                // means it was not found.
                if (list.size() == 1) {
                    String str = (String) CollectionUtils.first(list);
                    int m = StringUtils2.indexOf(charSequence, str, intValue2, false, 4);
                    if (m < 0) {
                        pair = null;
                    } else {
                        pair = new ValuePair(Integer.valueOf(m), str);
                    }
                } else {
                    // With several strings, a negative start is clamped to 0. Positions from the
                    // start through the range's last are then tried one at a time.
                    if (intValue2 < 0) {
                        intValue2 = 0;
                    }
                    IntStepRange rangePartition = new IntStepRange(intValue2, charSequence.length(), 1);
                    if (charSequence instanceof String) {
                        int i = rangePartition.step;
                        int i2 = rangePartition.last;
                        // An empty range, with the start past last, yields no match without
                        // scanning.
                        if ((i <= 0 || intValue2 > i2) && (i >= 0 || i2 > intValue2)) {
                            pair = null;
                        } else {
                            String str2 = null;
                            while (true) {
                                // At each position the strings are tried in list order, and the
                                // first one that matches wins, not the longest. For example, text
                                // "a,b;c" with [",", ";"] from start 2 fails at 2 and matches ";"
                                // at 3.
                                Iterator it = list.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    String str3 = (String) it.next();
                                    if (str3.regionMatches(0, (String) charSequence, intValue2, str3.length())) {
                                        str2 = str3;
                                        break;
                                    }
                                }
                                if (str2 != null) {
                                    pair = new ValuePair(Integer.valueOf(intValue2), str2);
                                    break;
                                } else if (intValue2 == i2) {
                                    pair = null;
                                    break;
                                } else {
                                    intValue2 += i;
                                }
                            }
                        }
                    } else {
                        // A sequence that is not a String goes through the same scan. It compares
                        // with StringUtils2.regionMatches instead of String.regionMatches.
                        int i3 = rangePartition.step;
                        int i4 = rangePartition.last;
                        if ((i3 <= 0 || intValue2 > i4) && (i3 >= 0 || i4 > intValue2)) {
                            pair = null;
                        } else {
                            String str4 = null;
                            while (true) {
                                Iterator it2 = list.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    }
                                    String str5 = (String) it2.next();
                                    if (StringUtils2.regionMatches(str5, charSequence, intValue2, str5.length(), false)) {
                                        str4 = str5;
                                        break;
                                    }
                                }
                                if (str4 != null) {
                                    pair = new ValuePair(Integer.valueOf(intValue2), str4);
                                    break;
                                } else if (intValue2 == i4) {
                                    pair = null;
                                    break;
                                } else {
                                    intValue2 += i3;
                                }
                            }
                        }
                    }
                }
                // The match is reported as (index, length), so the example above returns (3, 1). A
                // null result means none of the strings occurs at or after the start.
                if (pair != null) {
                    return new ValuePair(pair.first, Integer.valueOf(((String) pair.second).length()));
                }
                return null;
        }
    }
}
