/*
 * Deduction variant of the revenue-specification panel: the same label, field and button from the
 * base layout, then its own titled border.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

public class PnlContaDeducao extends PnlContaBase {

	public PnlContaDeducao(PnlInner pnlInner) {
		super(pnlInner);
	}

	public void makeLayout( int linha ) {

		super.makeLayout( linha );
		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.12"));
	}
}
