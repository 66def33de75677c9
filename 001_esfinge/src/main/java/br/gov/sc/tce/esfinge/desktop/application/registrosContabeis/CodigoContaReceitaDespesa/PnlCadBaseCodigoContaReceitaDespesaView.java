/*
 * Abstract screen base that owns three account-code sub-panels (expense, revenue and deduction)
 * and adds them all into one grid cell of the caller's panel. Each sub-panel is created lazily
 * with this view as its PnlInner and laid out once. The visibility methods use the fields
 * directly, so setPnlCodigoContaReceitaDespesa must run before any of them, or they throw
 * NullPointerException.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCadBaseContasCorrentesPUView;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;

import java.awt.Color;
import java.awt.GridBagConstraints;

import javax.swing.JPanel;

public abstract class PnlCadBaseCodigoContaReceitaDespesaView extends PnlCadBaseContasCorrentesPUView {

	public PnlCadBaseCodigoContaReceitaDespesaView(FrmGeneric frmGeneric) {
		super(frmGeneric);
	}

	protected final static Color colorGray = new Color( 102, 102, 102 ); 

	private PnlContaDespesa cct3_pnl = null;

	private PnlContaBase cct4_pnl = null;

	private PnlContaDeducao cct9_pnl = null;

	protected void setPnlCodigoContaReceitaDespesa( JPanel mainPanel, GridBagConstraints  gridBagConstraints ) {
		// All three share the same constraints and overlap in one cell; visibility decides which
		// one the user sees.
		mainPanel.add( getPnl3(), gridBagConstraints );
		mainPanel.add( getPnl4(), gridBagConstraints );
		mainPanel.add( getPnl9(), gridBagConstraints );
	}

	private JPanel getPnl3() {
		if ( cct3_pnl == null ) {
			cct3_pnl = new PnlContaDespesa( this );
			cct3_pnl.makeLayout( 0 );
		}
		return cct3_pnl;
	}


	private JPanel getPnl4() {
		if ( cct4_pnl == null ) {
			// The field is typed as PnlContaBase but holds the revenue subclass, whose makeLayout
			// adds the revenue border.
			cct4_pnl = new PnlContaReceita( this );
			cct4_pnl.makeLayout( 0 );
		}
		return cct4_pnl;
	}

	private JPanel getPnl9() {
		if ( cct9_pnl == null ) {
			cct9_pnl = new PnlContaDeducao( this );
			cct9_pnl.makeLayout( 0 );
		}
		return cct9_pnl;
	}

	public void setInvisibleAllCodigoContaReceitaDespesa() {
		cct3_pnl.setVisible( false );
		cct4_pnl.setVisible( false );
		cct9_pnl.setVisible( false );
	}



	/**
	 * Shows one panel without hiding the others, so call setInvisibleAllCodigoContaReceitaDespesa
	 * first; the shown panel is also passed to setPainelReceitaDespesaVisivel.
	 */
	public void setVisible3() {
		cct3_pnl.setVisible( true );		
		setPainelReceitaDespesaVisivel(cct3_pnl); 
	}

	public void setVisible4() {
		cct4_pnl.setVisible( true );	
		setPainelReceitaDespesaVisivel(cct4_pnl); 
	}

	public void setVisible9() {
		cct9_pnl.setVisible( true );		
		setPainelReceitaDespesaVisivel(cct9_pnl); 
	}

	}
