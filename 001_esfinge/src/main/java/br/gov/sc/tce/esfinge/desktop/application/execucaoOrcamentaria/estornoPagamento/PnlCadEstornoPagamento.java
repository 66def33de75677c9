/*
 * Builds and runs a Swing form for recording or editing a reversal of a payment on a commitment.
 * It shows read-only details of the linked payment and takes two editable inputs, the reversal
 * date and the reversal amount. The host frame fills the form through carregaPagamentoEmpenho or
 * carregaTela and links the payment with setPagamentoEmpenho; getEstornoPagamento then builds a
 * new EstornoPagamento from the fields. The beans estornoPagamento and pagamentoEmpenho, plus
 * idEstornoPagamento and numCompetencia, are shared by these calls. postInitialize compares the
 * competence of whatever record carregaTela last stored against the released competence, so it
 * only checks the loaded record when carregaTela runs before it.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoPagamento;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadEstornoPagamento extends PnlInner {

	private JPanel pnlCadastro = null;
	private JPanel pnlEstornoPagamento = null;
	private JTextField jtxtOrgUnidOrc = null;
	private JTextField jtxtNumeroEmpenho = null;
	private JTextField jtxtNumeroSubEmpenho = null;
	private PnlDateChooser pnlPagamentoEmpenho = null;
	private JTextField jtxtNotaLiquidacao;
	private PnlDateChooser pnlDataEstorno = null;
	private JNumberTextField jtxtValorEstornoPagamento = null;
	/**
	 * Released competence number, filled by obtemCompetencia; it stays 0 until that method runs,
	 * and getEstornoPagamento copies it into each bean it builds.
	 */
	private int numCompetencia = 0;
	private EstornoPagamento estornoPagamento;
	private PagamentoEmpenho pagamentoEmpenho;
	/**
	 * Edit-mode flag: it disables the reversal date when that field is created and makes
	 * getEstornoPagamento copy date, amount and competence even without validation.
	 */
	private boolean isAlteracao;
	/**
	 * Zero marks a new record: the bean gets no id and initial focus goes to the date button; any
	 * other value is set as the bean id.
	 */
	private long idEstornoPagamento;

	/**
	 * This constructor only records the frame: it builds no components and creates neither bean,
	 * so the field-based methods below need the two-argument constructor.
	 */
	public PnlCadEstornoPagamento(FrmGeneric frmGeneric) 
	{
		super(frmGeneric);
	}

	/**
	 * Placeholder beans are created here so obtemCompetencia and getEstornoPagamento have objects
	 * to work with before the host supplies real ones.
	 */
	public PnlCadEstornoPagamento(FrmGeneric frmGeneric, boolean isAlteracao) 
	{
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		if(this.estornoPagamento == null)
		{
			this.estornoPagamento = new EstornoPagamento();
		}
		if(this.pagamentoEmpenho == null)
		{
			this.pagamentoEmpenho = new PagamentoEmpenho();
		}
		this.idEstornoPagamento = 0;
		// Must run after isAlteracao is assigned, because getPnlDataEstorno reads that flag when
		// it first creates the date chooser.
		initialize();
	}
	
	
	private void initialize() 
	{
		add(getPnlEstornoPagamento(), null);
	}
	
	public void postInitialize()
	{	
		obtemCompetencia();
	}
	
	public GenericPnlInit getPnlInnerInit() 
	{
		return new GenericPnlInit("INCLUIR_ESTORNO_PAGAMENTO", "ALTERAR_ESTORNO_PAGAMENTO", "EXCLUIR_ESTORNO_PAGAMENTO", "CANCELAR_ESTORNO_PAGAMENTO", "NOVO_ESTORNO_PAGAMENTO", isAlteracao);
	}

	public void enableComponents(boolean enable) 
	{
	}

	public void editableComponents(boolean editable) 
	{
	}

	/**
	 * Resets only the two editable inputs; the read-only payment fields keep their values. Index 0
	 * of the date chooser is used as its text field and index 1 as its button, here and in the
	 * focus methods.
	 */
	public void clearFields() 
	{
		((JTextField) pnlDataEstorno.getComponent(0)).setText("");
		jtxtValorEstornoPagamento.setText("");
		// Resetting the id makes the next getEstornoPagamento build an id-less bean and sends
		// initial focus back to the date.
		this.idEstornoPagamento = 0;
	}

	public void posicionaFocusInicial() 
	{
		// An existing record receives focus on the amount, since in edit mode the date chooser is
		// disabled.
		if (idEstornoPagamento == 0) 
		{
			((JButton) pnlDataEstorno.getComponent(1)).requestFocus();
		} 
		else 
		{
			jtxtValorEstornoPagamento.requestFocus();
		}
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) 
	{
	}

	public void deselectObjectFromTable(String command) 
	{
	}

	private JPanel getPnlEstornoPagamento() 
	{
		if (pnlEstornoPagamento == null) 
		{
			// Wraps the form in a GridBagLayout with default constraints, which centres
			// pnlCadastro inside the outer panel.
			pnlEstornoPagamento = new JPanel();
			pnlEstornoPagamento.setLayout(new GridBagLayout());
			pnlEstornoPagamento.add(getPnlCadastro());
		}
		return pnlEstornoPagamento;
	}

	private JPanel getPnlCadastro() 
	{
		if (pnlCadastro == null) 
		{
			
			/*
			 * Configuração dos JLabel
			 */
			JLabel jlblOrgUnidOrc = new JLabel(
					MessagesApplication.getString("PnlCadEstornoPagamento.4"));
			JLabel jlblNumeroEmpenho = new JLabel(
					MessagesApplication.getString("PnlCadEstornoPagamento.5"));
			JLabel jlblNumeroSubEmpenho = new JLabel(
					MessagesApplication.getString("PnlCadEstornoPagamento.6"));
			JLabel jlblPagamentoEmpenho = new JLabel(
					MessagesApplication.getString("PnlCadEstornoPagamento.1"));
			JLabel jlblDataEstorno = new JLabel(MessagesApplication
					.getString("PnlCadEstornoPagamento.2"));
			JLabel jlblValorEstornoPagamento = new JLabel(
					MessagesApplication.getString("PnlCadEstornoPagamento.3"));
			JLabel jlblNotaLiquidacao = new JLabel(MessagesApplication.getString("PnlCadEstornoPagamento.7"));
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.anchor = GridBagConstraints.WEST;

			// Row counter: each label goes at row linha and its field at linha++, so both share a
			// row and the counter then advances; for example, the first pair uses row 0 and leaves
			// linha at 1.
			int linha = 0;
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblOrgUnidOrc, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtOrgUnidOrc(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroEmpenho, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtNumeroEmpenho(), gridBagConstraints);
	
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroSubEmpenho, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtNumeroSubEmpenho(), gridBagConstraints);
	
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblPagamentoEmpenho, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			// The date chooser panels get zero top, left and bottom insets and 5 on the right,
			// unlike the 5-pixel insets of the text fields.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlPagamentoEmpenho(), gridBagConstraints);
			
			// The row is added only when mostrarNotaLiquidacao holds, so with it the date sits on
			// row 5 and the amount on row 6; without it they sit on rows 4 and 5. The panel is
			// cached, so this is decided once.
			if(mostrarNotaLiquidacao())
			{
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblNotaLiquidacao, gridBagConstraints);
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha++;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(getJtxtNotaLiquidacao(), gridBagConstraints);				
			}

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataEstorno, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataEstorno(), gridBagConstraints);

			/*
			 * Valor
			 */

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblValorEstornoPagamento, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtValorEstornoPagamento(), gridBagConstraints);

		}
		return pnlCadastro;
	}

	public PnlDateChooser getPnlPagamentoEmpenho() 
	{
		if (pnlPagamentoEmpenho == null)
		{
			pnlPagamentoEmpenho = new PnlDateChooser();
			// Display-only; its date is set by carregaPagamentoEmpenho.
			pnlPagamentoEmpenho.setEnabled(false);
		}
		return pnlPagamentoEmpenho;
	}

	public PnlDateChooser getPnlDataEstorno() 
	{
		if (pnlDataEstorno == null) 
		{
			pnlDataEstorno = new PnlDateChooser();
			// desabilitaCampo calls getPnlDataEstorno again, which does not loop back here because
			// pnlDataEstorno is already assigned.
			if(isAlteracao) 
			{
				desabilitaCampo();
			}
		}
		return pnlDataEstorno;
	}

	public JTextField getJtxtNumeroEmpenho() 
	{
		if (jtxtNumeroEmpenho == null)
		{
			// The empenho, subempenho, unit and liquidation fields are disabled displays of the
			// same size, filled by carregaPagamentoEmpenho or populatela.
			jtxtNumeroEmpenho = new JTextField();
			jtxtNumeroEmpenho.setEnabled(false);
			jtxtNumeroEmpenho.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroEmpenho.setText("");
		}
		return jtxtNumeroEmpenho;
	}

	public JTextField getJtxtNumeroSubEmpenho() 
	{
		if (jtxtNumeroSubEmpenho == null) 
		{
			jtxtNumeroSubEmpenho = new JTextField();
			jtxtNumeroSubEmpenho.setEnabled(false);
			jtxtNumeroSubEmpenho.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroSubEmpenho.setText("");
		}
		return jtxtNumeroSubEmpenho;
	}

	public JTextField getJtxtOrgUnidOrc() 
	{
		if(jtxtOrgUnidOrc == null)
		{
			jtxtOrgUnidOrc = new JTextField();
			jtxtOrgUnidOrc.setEnabled(false);
			jtxtOrgUnidOrc.setPreferredSize(new Dimension(110, 20));
			jtxtOrgUnidOrc.setText("");
		}
		return jtxtOrgUnidOrc;
	}	
	
	
	public JTextField getJtxtNotaLiquidacao()
	{
		
		if(jtxtNotaLiquidacao==null)
		{
			jtxtNotaLiquidacao = new JTextField();
			jtxtNotaLiquidacao.setEnabled(false);
			jtxtNotaLiquidacao.setPreferredSize(new Dimension(110,20));
			jtxtNotaLiquidacao.setText("");
		}
		
		return jtxtNotaLiquidacao;
	}

	public JNumberTextField getJtxtValorEstornoPagamento()
	{
		if (jtxtValorEstornoPagamento == null)
		{
			// Unlike the other text fields this one is left enabled, since it holds the amount the
			// user types; getNumber parses it in getEstornoPagamento.
			jtxtValorEstornoPagamento = new JNumberTextField(4);
			jtxtValorEstornoPagamento.setEnabled(true);
			jtxtValorEstornoPagamento.setPreferredSize(new Dimension(150, 20));
			jtxtValorEstornoPagamento.setText("");
		}
		return jtxtValorEstornoPagamento;
	}
	
	public void obtemCompetencia() {
		this.numCompetencia = super.getCompetenciaLiberada()
				.getNumeroCompetencia();
		// A stored record from another competence locks all four actions; for example, released
		// competence 3 with record competence 2 disables everything, while a new record (id 0)
		// leaves them untouched.
		if ((estornoPagamento.getId() != 0)
				&& (this.numCompetencia != estornoPagamento.getCompetencia())) {
			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
	}
	public void setIdEstornoPagamento(long pidEstornoPagamento) {
		this.idEstornoPagamento = pidEstornoPagamento;
	}

	/**
	 * The lazy getters mean this can create components that were never built just to clear them;
	 * the liquidation field is only cleared when the same condition that added it holds.
	 */
	public void removeAll()
	{
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlEstornoPagamento());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getPnlPagamentoEmpenho());
		SwingUtils.removeAllListeners(this.getPnlDataEstorno());
		SwingUtils.removeAllListeners(this.getJtxtValorEstornoPagamento());
		this.getPnlEstornoPagamento().removeAll();
		this.getPnlCadastro().removeAll();
		this.getPnlPagamentoEmpenho().removeAll();
		this.getPnlDataEstorno().removeAll();
		this.getJtxtValorEstornoPagamento().removeAll();
		if(mostrarNotaLiquidacao())
		{
			SwingUtils.removeAllListeners(getJtxtNotaLiquidacao());
			getJtxtNotaLiquidacao().removeAll();
		}	
	}
	
	public EstornoPagamento getEstornoPagamento(boolean validacao) throws SfingeValidateException 
	{
		
		// A new bean is built on every call; the stored estornoPagamento is not reused, only the
		// pagamentoEmpenho given to setPagamentoEmpenho is attached.
		EstornoPagamento pestornoPagamento = new EstornoPagamento();
		pestornoPagamento.setPagamentoEmpenho(pagamentoEmpenho);
		double valorEstornoPagamento = 0;

		if(this.idEstornoPagamento != 0)
		{
			pestornoPagamento.setId(this.idEstornoPagamento);
		}
		
		// With validation, a blank date becomes null and a blank amount becomes 0 before validate,
		// which throws SfingeValidateException when the bean fails its checks; a parse failure
		// only prints the trace and leaves the amount unset.
		if (validacao) 
		{
			if (!((JTextField) (this.getPnlDataEstorno().getComponent(0)) ).getText().trim().equals("")) 
			{
				pestornoPagamento.setDataEstorno(this.getPnlDataEstorno().getDate());
			} 
			else 
			{
				pestornoPagamento.setDataEstorno(null);
			}
			if (!getJtxtValorEstornoPagamento().getText().trim().equals("")) 
			{
				try 
				{
					pestornoPagamento.setValorEstornoPagamento(jtxtValorEstornoPagamento.getNumber().doubleValue());
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
			} 
			else 
			{
				pestornoPagamento.setValorEstornoPagamento(0);
			}			
			// Widens the int competence to long through its decimal text, for example 3 becomes
			// "3" and then 3L.
			pestornoPagamento.setCompetencia(Long.parseLong(Integer.toString(numCompetencia)));
			
			pestornoPagamento.validate();
 		}
		
		// In edit mode, date, amount and competence are written again without blank checks, and a
		// parse failure is silently ignored; with both flags false the bean holds only the id and
		// payment.
		if(isAlteracao)
		{
			pestornoPagamento.setDataEstorno(this.getPnlDataEstorno().getDate());
			try 
			{
				pestornoPagamento.setValorEstornoPagamento(getJtxtValorEstornoPagamento().getNumber().doubleValue());
			} 
			catch (ParseException e) 
			{
			}	
			pestornoPagamento.setCompetencia( Long.parseLong( Integer.toString( numCompetencia ) ) );
		}

		return pestornoPagamento;
	}
	
	public void setFocusPosErro(long codigoErro) 
	{
		// Error codes 5607 and 5608 move focus to the date chooser's button and 5609 to the
		// amount; any other code leaves focus where it is.
		if ((codigoErro == 5607L) || (codigoErro == 5608L))
		{
			((JButton) pnlDataEstorno.getComponent(1)).requestFocus();
		} 
		else if (codigoErro == 5609L)
		{
			this.getJtxtValorEstornoPagamento().requestFocus();
		}
	}
	
	public void carregaTela(EstornoPagamento pestornoPagamento) 
	{
		// Storing the bean lets a later obtemCompetencia compare its id and competence with the
		// released one.
		this.estornoPagamento = pestornoPagamento;
		populatela(( pestornoPagamento ));
		pnlDataEstorno.setDate(pestornoPagamento.getDataEstorno());
		// The amount is shown through Util.formataCurrency, so getNumber must be able to parse
		// that format when the form is read back.
		jtxtValorEstornoPagamento.setText(Util.formataCurrency(pestornoPagamento.getValorEstornoPagamento()));
	}
	
	/**
	 * Fills the display fields from the given payment without storing it; setPagamentoEmpenho must
	 * be called separately for getEstornoPagamento to link it.
	 */
	public void carregaPagamentoEmpenho( PagamentoEmpenho pagamentoEmpenho )
	{
		jtxtOrgUnidOrc.setText( String.valueOf( pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria()  ));
		jtxtNumeroEmpenho.setText( String.valueOf( pagamentoEmpenho.getEmpenho().getNumeroEmpenho() ) );
		// A payment without a subempenho leaves that field blank instead of printing a null.
		if ( pagamentoEmpenho.getSubempenho() == null ) 
		{
			jtxtNumeroSubEmpenho.setText( "" );
		}
		else 
		{
			jtxtNumeroSubEmpenho.setText( String.valueOf( pagamentoEmpenho.getSubempenho().getNumeroSubempenho() ) );
		}
		pnlPagamentoEmpenho.setDate( pagamentoEmpenho.getDataPagamento() );
		if(mostrarNotaLiquidacao())
		{
			jtxtNotaLiquidacao.setText(pagamentoEmpenho.getNotaLiquidacao());		
		}
	}
	
	public void setPagamentoEmpenho( PagamentoEmpenho pagamentoEmpenho )
	{
		this.pagamentoEmpenho = pagamentoEmpenho;
	}
	
	public void desabilitaCampo() 
	{
		getPnlDataEstorno().setEnabled(false);
	}
	public void habilitaCampo() 
	{
		getPnlDataEstorno().setEnabled(true);
	}
	
	/**
	 * Same filling as carregaPagamentoEmpenho but read through the reversal's payment, and without
	 * setting the payment date.
	 */
	private void populatela(EstornoPagamento estornoPagamento) 
	{
		jtxtOrgUnidOrc.setText( String.valueOf( estornoPagamento.getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria() ) );
		jtxtNumeroEmpenho.setText( String.valueOf( estornoPagamento.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho() ) );
		if ( estornoPagamento.getPagamentoEmpenho().getSubempenho() == null ) 
		{
			jtxtNumeroSubEmpenho.setText( "" );
		}
		else 
		{
			jtxtNumeroSubEmpenho.setText( String.valueOf( estornoPagamento.getPagamentoEmpenho().getSubempenho().getNumeroSubempenho() ) );
		}
		
		if(mostrarNotaLiquidacao())
			jtxtNotaLiquidacao.setText(estornoPagamento.getPagamentoEmpenho().getNotaLiquidacao());
	}
	
	/*
	 * 
	 * O campo nota de liquidação é exibido para ano maior ou igual a 2011 e tipo de esfera 1.
	 * 
	 * */
	protected boolean mostrarNotaLiquidacao()
	{
		// Both conditions come from the superclass. The result is read at build, load and
		// removeAll, so it must not change during the panel's life: if it turned true after the
		// form was built, the liquidation field would be null when the load methods write to it.
		if( isMaiorIgual2011() && 
		    (this.getTipoEsferaLogado().getTipoEsfera() == 1L) )
		    return true;
		else
			return false;
	}

}
