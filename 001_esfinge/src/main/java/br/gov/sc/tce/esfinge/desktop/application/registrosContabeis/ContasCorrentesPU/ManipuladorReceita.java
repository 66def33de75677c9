/*
 * Handles a receita cell on top of ManipuladorCelulaBase, adding a deduction type and an
 * especificação de receita to the inherited source-of-funds fields. getContaCorrente puts those
 * two codes in front of the inherited codes. setContaCorrente does the reverse: it splits the
 * string, looks up its own two parts by code, and hands the remaining four parts to
 * super.setContaCorrente. Validate, clear and the table callbacks handle the two own fields first
 * and then delegate to the base class.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

/**
 * Classe Especializada para Células de Receita
 * 
 */
public class ManipuladorReceita extends ManipuladorCelulaBase {	
	
    /**
     * Optional: null means no deduction, which is written as two spaces in the account string.
     */
    private TipoDeducaoReceita tipoDeducaoReceita;
    private EspecificacaoReceita especificacaoReceita;
	
	public ManipuladorReceita(PnlCadBaseContasCorrentesPUView pnlBaseCntC,int competencia) {
		super(pnlBaseCntC,competencia);
	}		   	
	
		/**
		 * pega a conta corrente descrita em um formatado para o PAC chamar sua classe de negócio
		 * 
		 * @return conta corrente descrita em um formato para o PAC
		 */
		public String getContaCorrente() {
			String ret;  
			CelulaReceita receita = null;
			try {
				// Optional parts get fixed fillers: two spaces when there is no deduction and
				// "000000" when there is no detalhamento. especificacaoReceita, idUso,
				// grupoFontesRecursos and especificacaoFonteRecurso are dereferenced directly, so
				// they must already be set.
				receita = new CelulaReceita((tipoDeducaoReceita==null?"  ":tipoDeducaoReceita.getCodigoFormatado())+especificacaoReceita.getCodigoFormatado()+idUso.getCodigoIndicadorUsoFormatado()+this.grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado()+
                    		    especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado()+(detalhamentoDestinacaoRecurso==null?"000000":detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado()));
			} catch (SfingeBusinessException e) {
				e.printStackTrace();
				return null;
			}		
			ret = receita.toString();
			return ret;
		}

		/**
		 * Seta a conta corrente do PAC para colocar os seus dados no formulário
		 * 
		 * @param strContaCorrente é a conta corrente do PAC colocado em uma String
		 */
		public void setContaCorrente(String strContaCorrente) {
			
			CelulaReceita receita=null;
			try {
				receita = new CelulaReceita(strContaCorrente);
			} catch (SfingeBusinessException e1) {						
				e1.printStackTrace();
				return;
			}
						
			String codigoDeducaoReceita=receita.get(IConstantes.TIPO_DEDUCAO_RECEITA).toString().trim();
			String codigoEspecifReceita=receita.get(IConstantes.ESPECIFICACAO_RECEITA).toString().trim();
			
			// A blank deduction code means none. The lookup and the panel text are skipped, and
			// tipoDeducaoReceita keeps whatever value it had before.
			if (!codigoDeducaoReceita.trim().equals("")) {
				ListTableRetornoOK r;
				try {
					pnlBaseCC.addParameter("codigoTipoDeducaoReceita",codigoDeducaoReceita);
					r = (ListTableRetornoOK) pnlBaseCC.executeAction(
						"GET_TIPO_DEDUCAO_RECEITA_BY_CODIGO");
					List lst = r.getListResults();
					// An empty list or a null first element leads to the fallback.
					if (!lst.isEmpty() && lst.get(0) != null) {
						tipoDeducaoReceita = (TipoDeducaoReceita) lst.get(0);
					} else {
						// Thrown only to reach the fallback in the catch, which keeps the code
						// without a description.
						throw new SfingeScreenException("NADA");
					}
				} catch (SfingeScreenException e) {
					System.err.println(
						"ERRO de carga do campo Tipo Dedução Receita");
					e.printStackTrace();
					tipoDeducaoReceita = new TipoDeducaoReceita();
					// parseInt throws NumberFormatException if the stored code is not numeric.
					tipoDeducaoReceita.setCodigo(Integer.parseInt(codigoDeducaoReceita));
				}		
	
				pnlBaseCC.setTextoCampoCC(
					"getCct_txtTipoDeducao",
					tipoDeducaoReceita.getCodigoFormatado()+" - "+tipoDeducaoReceita.getDescricao());
			}

			ListTableRetornoOK r;
			
			try {
				pnlBaseCC.addParameter("codigoEspecificacaoReceita",codigoEspecifReceita);
				r = (ListTableRetornoOK) pnlBaseCC.executeAction(
					"GET_ESPECIFICACAO_RECEITA_BY_CODIGO");
				List lst = r.getListResults();
				if (!lst.isEmpty() && lst.get(0) != null) {
					especificacaoReceita = (EspecificacaoReceita) lst.get(0);
				} else {
					throw new SfingeScreenException("NADA");
				}
			} catch (SfingeScreenException e) {
				// The error message printed here is the same text as for the deduction lookup.
				System.err.println(
					"ERRO de carga do campo Tipo Dedução Receita");
				e.printStackTrace();
				especificacaoReceita = new EspecificacaoReceita();
				especificacaoReceita.setCodigo(Integer.parseInt(codigoEspecifReceita));
			}		

			pnlBaseCC.setTextoCampoCC(
				"getCct_txtEspecifReceita",
				especificacaoReceita.getCodigoFormatado()+" - "+especificacaoReceita.getDescricao());
				
			// This local idUso hides the inherited field that getContaCorrente reads, but only
			// inside this method.
			String idUso=receita.get(IConstantes.IDUSO).toString().trim();
			String codigoGrupoFonte=receita.get(IConstantes.GRUPO_DESTINACAO).toString().trim();
			String codigoEspecFonte=receita.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();
			String codigoDetalheDestinacao=receita.get(IConstantes.DETALHAMENTO_DESTINACAO).toString().trim();
			
			// The four base parts are joined in the same order getContaCorrente writes them, so
			// the base class can parse them and fill its own fields and panel texts.
			super.setContaCorrente(idUso+codigoGrupoFonte+codigoEspecFonte+codigoDetalheDestinacao);
		}
	
		/**
		 * valida os campos do formulário
		 * 
		 */
		public void validateField() throws SfingeValidateException {
			//validações específicas de cada conta (Receita)
			if (this.especificacaoReceita==null) {
				// The own required field is checked first; the base class checks run only if it
				// passes.
				throw new SfingeValidateException(
					51315L,
					new String[] { "Especificação das Receitas" });
			}

			super.validateField();
		}
	
		/**
		 * limpa os campos do formulário
		 */
		public void clearFields() {
			// Only the especificação is required; the deduction is cleared too so it is not
			// carried into the next entry.
			especificacaoReceita=null;			
			tipoDeducaoReceita=null;
			super.clearFields();
		}
		
		/**
		 * insere a versão textual da classe TipoDeducaoReceita nos campos da tela  do formulário
		 * 
		 */
		public void setTipoDeducaoReceita(TipoDeducaoReceita tipoDeducaoReceita) {
			// Null is accepted and blanks the panel text, which is how deselectObjectFromTable
			// clears the field.
			this.tipoDeducaoReceita = tipoDeducaoReceita;
			String texto = "";
			
			if (tipoDeducaoReceita != null) {
                texto = tipoDeducaoReceita.getCodigoFormatado() + " - " + tipoDeducaoReceita.getDescricao();
            }
			pnlBaseCC.setTextoCampoCC("getCct_txtTipoDeducao", texto);
		}
		
		/**
		 * insere a versão textual da classe EspecificacaoReceita nos campos da tela  do formulário
		 * 
		 */
		public void setEspecificacaoReceita(EspecificacaoReceita especificacaoReceita) {
			this.especificacaoReceita = especificacaoReceita;
			String texto = "";
			
			if (especificacaoReceita != null) {
                texto = especificacaoReceita.getCodigoFormatado() + " - " + especificacaoReceita.getDescricao();
            }
					
			pnlBaseCC.setTextoCampoCC("getCct_txtEspecifReceita", texto);
		}
		public void visibleComponents() {
			pnlBaseCC.setVisibleCelulaReceita();
		}
		/**
		 * Both own commands are tested, then every command is passed on to the base class so it
		 * can handle its own lists.
		 */
		public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
			if(command.equals("LIST_TIPO_DEDUCAO_RECEITA")) {
				setTipoDeducaoReceita((TipoDeducaoReceita) listTableObject);
			}
			if(command.equals("LIST_ESPECIFICACAO_RECEITA")) {
				setEspecificacaoReceita((EspecificacaoReceita) listTableObject);
			}			
			super.recieveObjectFromTable(listTableObject,command);
		}

		public void deselectObjectFromTable(String command) {
			if(command.equals("LIST_TIPO_DEDUCAO_RECEITA")) {
				setTipoDeducaoReceita(null);
			}			
			if(command.equals("LIST_ESPECIFICACAO_RECEITA")) {
				setEspecificacaoReceita(null);
			}			
			super.deselectObjectFromTable(command);
		}
}
