/*
 * Store action carrying a FAQ list; equals and hashCode both depend only on that list.
 */
package state;

import java.util.List;

import model.FAQItem;
import text.StringBuilders;
import app.ui.util.AppUtils;

public final class ShowFaqList implements StoreAction {
	public final List<FAQItem> faqList;

	public ShowFaqList(List<FAQItem> faqList) {
		this.faqList = faqList;
	}

	@Override
	public String toString() {
		return StringBuilders.endBuilder(StringBuilders.newBuilder("ShowFaqList(faqList="), this.faqList, ')');
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The instanceof test also turns away null before the cast.
		if (!(o instanceof ShowFaqList)) {
			return false;
		}
		ShowFaqList other = (ShowFaqList) o;
		if (!AppUtils.areEqual(this.faqList, other.faqList))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// hashCode is called on the list directly, so a null faqList throws here.
		return this.faqList.hashCode();
	}
}
