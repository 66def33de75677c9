/*
 * Revenue variant of the specification panel: the base row of label, field and button, then its
 * own titled border.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

public class PnlContaReceita extends PnlContaBase {

	public PnlContaReceita(PnlInner pnlInner) {
		super(pnlInner);
	}

	public void makeLayout( int linha ) {
		super.makeLayout( linha );

		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.11"));
	}
}
